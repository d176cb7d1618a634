/*
 * Drives 服务管理 for merchant 13800000003: a service is added through ServiceAddActivity, found again
 * in a reopened list, opened in the same screen for editing and deleted. The form's checks are met
 * in order, image first and price second. The detail text comes back from RichEditorActivity
 * through forResult.
 */
package com.ixriren.goodshareparent.merchant

import android.view.View
import android.widget.EditText
import com.ixriren.goodshareparent.AppTest.screenTexts
import com.ixriren.goodshareparent.AppTest.waitUntil
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.web.RichEditorActivity
import com.ixriren.goodshareparent.merchant.MerchantUi.dialog
import com.ixriren.goodshareparent.merchant.MerchantUi.forResult
import com.ixriren.goodshareparent.merchant.MerchantUi.mine
import com.ixriren.goodshareparent.merchant.MerchantUi.opens
import com.ixriren.goodshareparent.merchant.MerchantUi.picture
import com.ixriren.goodshareparent.merchant.MerchantUi.shows
import com.ixriren.goodshareparent.merchant.MerchantUi.tap
import com.ixriren.goodshareparent.merchant.MerchantUi.toast
import com.ixriren.goodshareparent.merchant.MerchantUi.waitText
import com.ixriren.goodshareparent.mine.service.ServiceActivity
import com.ixriren.goodshareparent.mine.service.ServiceAddActivity
import jp.wasabeef.richeditor.RichEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ServiceTest {
    @Test
    fun servicesAreAddedEditedAndDeleted() {
        val main = mine("13800000003")
        val list = opens(main, "服务管理", ServiceActivity::class.java)
        waitText(list, "家庭保洁（2小时）")
        val add = opens(list, "添加服务", ServiceAddActivity::class.java)
        add.findViewById<EditText>(R.id.etName).setText("深度除螨")
        add.findViewById<EditText>(R.id.etSubName).setText("床垫沙发")
        // Price 0 is typed early, but the missing image is reported first.
        add.findViewById<EditText>(R.id.etPrice).setText("0")
        tap(add, "保存")
        assertEquals("请上传服务主图", toast())
        // The picture is written to the pictures folder before 从相册选择 is tapped, since the selector
        // picks from there.
        picture("service")
        tap(add, "上传图片")
        tap(dialog(), "从相册选择")
        tap(add, "保存")
        // With an image in place, 0 fails the minimum of 0.01.
        assertEquals("门店价最低为0.01元", toast())
        add.findViewById<EditText>(R.id.etPrice).setText("199")
        // The editor's HTML is set directly, and 完成 hands it back to the form as its result.
        forResult(add, { add.findViewById<View>(R.id.tvDetail).performClick() }, RichEditorActivity::class.java) { editor ->
            editor.findViewById<RichEditor>(R.id.editor).html = "<p>上门90分钟</p>"
            tap(editor, "完成")
        }
        assertTrue(shows(add, "上门90分钟"))
        tap(add, "保存")
        waitUntil { add.isFinishing }

        // The list is reopened so it reloads; tapping the new service opens the same screen in
        // edit mode with the saved fields.
        val edit = opens(opens(main, "服务管理", ServiceActivity::class.java).also { waitText(it, "深度除螨") },
            "深度除螨", ServiceAddActivity::class.java)
        assertTrue(listOf("编辑服务", "床垫沙发", "199", "上门90分钟").all { shows(edit, it) })
        // Deleting asks for confirmation; afterwards a reloaded list no longer shows the service.
        tap(edit, "删除")
        tap(dialog(), "删除")
        waitUntil { edit.isFinishing }
        val after = opens(main, "服务管理", ServiceActivity::class.java).also { waitText(it, "家庭保洁（2小时）") }
        assertFalse("深度除螨" in screenTexts(after))
    }
}

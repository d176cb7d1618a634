/*
 * Drives a merchant's store screens through Robolectric as a user would, then reads the stored
 * store back from the test server to check what was saved. Each test logs in on the mine tab and
 * opens 我的店铺 through myStore. forResult then opens a child screen (pictures, basic info, opening
 * time, rich text, qualifications) and runs its block on that screen, so the edits reach the
 * manage screen before its 保存. The MerchantUi.Geocoding shadow is installed for every test in the
 * class, and the server, screenshots and waits come from AppTest.
 */
package com.ixriren.goodshareparent.merchant

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ixriren.goodshareparent.AppTest.screenTexts
import com.ixriren.goodshareparent.AppTest.screenshot
import com.ixriren.goodshareparent.AppTest.server
import com.ixriren.goodshareparent.AppTest.waitUntil
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.util.SpUtil
import com.ixriren.goodshareparent.common.web.RichEditorActivity
import com.ixriren.goodshareparent.home.MainActivity
import com.ixriren.goodshareparent.merchant.MerchantUi.call
import com.ixriren.goodshareparent.merchant.MerchantUi.check
import com.ixriren.goodshareparent.merchant.MerchantUi.dialog
import com.ixriren.goodshareparent.merchant.MerchantUi.forResult
import com.ixriren.goodshareparent.merchant.MerchantUi.mine
import com.ixriren.goodshareparent.merchant.MerchantUi.opens
import com.ixriren.goodshareparent.merchant.MerchantUi.picture
import com.ixriren.goodshareparent.merchant.MerchantUi.tap
import com.ixriren.goodshareparent.merchant.MerchantUi.toast
import com.ixriren.goodshareparent.merchant.MerchantUi.waitText
import com.ixriren.goodshareparent.mine.MineUi.codeLogin
import com.ixriren.goodshareparent.mine.store.QualificationActivity
import com.ixriren.goodshareparent.mine.store.StoreAddActivity
import com.ixriren.goodshareparent.mine.store.StoreAddressActivity
import com.ixriren.goodshareparent.mine.store.StoreInfoActivity
import com.ixriren.goodshareparent.mine.store.StoreManageActivity
import com.ixriren.goodshareparent.mine.store.StoreOpenTimeActivity
import com.ixriren.goodshareparent.mine.store.StorePictureActivity
import jp.wasabeef.richeditor.RichEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A fixed 360x640dp xhdpi screen keeps layouts and screenshots the same on every run, and native
 * graphics let screenshot draw real pixels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [MerchantUi.Geocoding::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoreTest {
    /**
     * The wait text is the store type on a first visit and the saved opening hours on a reopen, so
     * callers always get a screen whose data has loaded.
     */
    private fun myStore(main: MainActivity, type: String) =
        opens(main, "我的店铺", StoreManageActivity::class.java).also { waitText(it, type) }

    /**
     * The licence picture is written into the pictures folder before any side is tapped, so each
     * gallery pick has a file to return. 确定 is tapped only after all three sides are filled.
     */
    private fun qualifications(from: Activity, entry: String) = forResult(from, { tap(from, entry) }, QualificationActivity::class.java) { q ->
        picture("licence")
        // Each side shows its own chooser, so dialog() right after the tap is the dialog that side
        // just opened.
        for (side in listOf("身份证正面", "身份证反面", "营业执照")) {
            tap(q, side)
            tap(dialog(), "从相册选择")
        }
        tap(q, "确定")
    }

    @Test
    fun storeIsEditedAndSaved() {
        val main = mine("13800000001")
        val manage = myStore(main, "养老机构")
        // Only prints the screenshot path and asserts nothing.
        println("store screen: " + screenshot(manage, "merchant-store"))
        forResult(manage, { manage.findViewById<View>(R.id.ivLogo).performClick() }, StorePictureActivity::class.java) { pictures ->
            picture("banner")
            // The row at adapter position 1 is clicked, not 0. findViewHolderForAdapterPosition
            // returns null until that row is laid out, and the !! turns that into a test failure.
            pictures.findViewById<RecyclerView>(R.id.rvList).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            tap(dialog(), "从相册选择")
            tap(pictures, "确定")
        }
        forResult(manage, { tap(manage, "基本信息") }, StoreInfoActivity::class.java) { info ->
            waitText(info, "服务特色")
            // Five weekdays are ticked in the date dialog, and the time dialog is confirmed
            // unchanged. The assertion therefore pins both the weekday summary and the picker's
            // default range 08:00-22:00.
            forResult(info, { info.findViewById<View>(R.id.tvOpenTime).performClick() }, StoreOpenTimeActivity::class.java) { time ->
                time.findViewById<View>(R.id.tvDate).performClick()
                listOf("周一", "周二", "周三", "周四", "周五").forEach { check(dialog(), it) }
                tap(dialog(), "确定")
                time.findViewById<View>(R.id.tvTime).performClick()
                tap(dialog(), "确定")
                assertTrue(screenTexts(time).containsAll(listOf("周一至周五", "08:00-22:00")))
                tap(time, "确定")
            }
            // The two ticked features come back joined with 、, which is the text waited for.
            tap(info, "服务特色")
            check(dialog(), "医养结合")
            check(dialog(), "康复护理")
            tap(dialog(), "确定")
            waitText(info, "医养结合、康复护理")
            tap(info, "保存")
        }
        // The hours chosen on the info screen must reach the manage screen once the info screen
        // has saved and returned.
        assertTrue("营业时间：周一至周五 08:00-22:00" in screenTexts(manage))
        // The HTML is put straight into the RichEditor instead of being typed, and 完成 hands it
        // back to the manage screen.
        forResult(manage, { tap(manage, "店铺详情") }, RichEditorActivity::class.java) { editor ->
            editor.findViewById<RichEditor>(R.id.editor).html = "<p>24小时照护，每周康复评估。</p>"
            tap(editor, "完成")
        }
        qualifications(manage, "资质信息")
        tap(manage, "保存")
        // The screen finishing is the only sign that the server accepted the save, so this uses
        // the longer wait of 20.
        waitUntil(20) { manage.isFinishing }

        // Reopening and waiting for the saved hours shows that the data was reloaded from the
        // server, not kept on the finished screen.
        val again = myStore(main, "周一至周五 08:00-22:00")
        val info = opens(again, "基本信息", StoreInfoActivity::class.java)
        waitText(info, "医养结合、康复护理")
        // The store is read with the merchant's token. There must be at least two banners because
        // one was added, the ID card image must point at the local server, and the HTML must be
        // stored exactly as it was set.
        val store = call("api/store/getStoreByUserId?uid=1", MerchantUi.token("13800000001"))["result"].asJsonObject
        assertTrue(store["banners"].asJsonArray.size() >= 2)
        assertTrue(store["idCardFront"].asString.startsWith(server.url()))
        assertEquals("<p>24小时照护，每周康复评估。</p>", store["storeDetail"].asString)
    }

    @Test
    fun savingNeedsQualificationsAndAnAddressTheMapFinds() {
        val manage = myStore(mine("13800000003"), "家政服务")
        // Saving without qualifications is refused at once with a toast. Once qualifications are
        // added, the save gets as far as the address lookup, fails there, and leaves the screen
        // open.
        tap(manage, "保存")
        assertEquals("请填写资质管理", toast())
        qualifications(manage, "资质信息")
        tap(manage, "保存")
        waitUntil { toast() == "获取地址经纬度失败" }
        assertFalse(manage.isFinishing)

        // The opening-time screen is reached by tapping its current hours. Confirming without
        // touching the day dialog toasts 请选择营业日.
        val info = opens(manage, "基本信息", StoreInfoActivity::class.java)
        val time = opens(info, "09:00-21:00", StoreOpenTimeActivity::class.java)
        tap(time, "确定")
        assertEquals("请选择营业日", toast())
    }

    @Test
    fun applyingToOpenAStore() {
        val phone = "13900000601"
        val main = codeLogin(phone)
        // The access token saved by the code login is kept for the server reads at the end.
        val token = SpUtil.accessToken
        val add = opens(mine(main), "商家入驻", StoreAddActivity::class.java)
        waitText(add, "养老机构")
        // The agreement box is ticked directly, so the first 提交 stops at the empty store name.
        add.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        tap(add, "提交")
        assertEquals("请输入店铺名称", toast())
        add.findViewById<EditText>(R.id.etName).setText("乐龄之家")
        add.findViewById<EditText>(R.id.etSubName).setText("日间照料 · 助餐")
        add.findViewById<EditText>(R.id.etPhone).setText(phone)
        // On the address screen, 确定 before a region is chosen gives the region toast. The region
        // dialog is then confirmed with its default and a street line is typed.
        forResult(add, { add.findViewById<View>(R.id.tvAddress).performClick() }, StoreAddressActivity::class.java) { address ->
            tap(address, "确定")
            assertEquals("请选择所在地区", toast())
            address.findViewById<View>(R.id.tvLoc).performClick()
            tap(dialog(), "确定")
            address.findViewById<EditText>(R.id.etDetail).setText("科技路9号")
            tap(address, "确定")
        }
        add.findViewById<EditText>(R.id.etOwnerName).setText("周女士")
        add.findViewById<EditText>(R.id.etOwnerIdCard).setText("110105194912310021")
        tap(add, "提交")
        assertEquals("请输入有效的法人身份证号", toast())
        add.findViewById<EditText>(R.id.etOwnerIdCard).setText("11010519491231002x")
        qualifications(add, "上传资质")
        tap(add, "提交")
        waitUntil(20) { add.isFinishing }

        // The server is queried by phone to get the user id, then by that id to get the new store.
        val uid = call("api/app/getUserByPhone?phone=$phone", token)["result"].asJsonObject["id"].asString
        val store = call("api/store/getStoreByUserId?uid=$uid", token)["result"].asJsonObject
        assertEquals("11010519491231002X", store["ownerIdentityNumber"].asString)
        assertTrue(store["address"].asString.endsWith("科技路9号"))
        // 商户管理 stays hidden until server.approveStore runs. After that the mine tab shows it and
        // the main screen shows 我的店铺.
        assertFalse("商户管理" in screenTexts(mine(main)))
        server.approveStore(store["id"].asLong)
        waitText(mine(main), "商户管理")
        assertTrue("我的店铺" in screenTexts(main))
    }
}

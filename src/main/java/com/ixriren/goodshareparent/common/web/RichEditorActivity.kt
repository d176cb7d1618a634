/*
 * Hosts a RichEditor for HTML entered under a given title and hands the edited HTML back to the
 * launching screen. A caller starts it through start with an ActivityResultLauncher. initView
 * loads dataArg or a base style block, and handlers taking a View run editor commands. A picked
 * image is uploaded off the main thread before its URL is inserted. Tapping the title action puts
 * the current HTML under RESULT_DATA and closes.
 */
package com.ixriren.goodshareparent.common.web

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseActivity
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.getPictureOptions
import com.ixriren.goodshareparent.common.ext.setResultWithParams
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.ext.showPictureSelector
import com.ixriren.goodshareparent.common.util.MinioUtil
import com.ixriren.goodshareparent.common.util.StorageUtil
import com.ixriren.goodshareparent.common.view.TitleView
import jp.wasabeef.richeditor.RichEditor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RichEditorActivity : BaseActivity() {
    override val layoutId = R.layout.activity_rich_editor

    private val titleArg by activityArgLazy<String?>(ARG_TITLE, null)
    private val dataArg by activityArgLazy<String?>(ARG_DATA, null)

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_DATA = "ARG_DATA"

        // Nothing launches when launcher is null.
        fun start(context: Context?, launcher: ActivityResultLauncher<Intent>?, title: String?, data: String?) {
            launcher?.launch(context?.let {
                Intent().apply {
                    setClass(it, RichEditorActivity::class.java)
                    putExtras(bundleOf(ARG_TITLE to title, ARG_DATA to data))
                }
            })
        }
    }

    /**
     * Built once on first use, so onImage and onImageSelected share the same dialog, which
     * onImageSelected later dismisses.
     */
    private val pictureSelectDialog by lazy { getPictureOptions() }



    override fun initView() {
        super.initView()



        findViewById<TitleView>(R.id.titleView).setTitle(titleArg)


        val editor = findViewById<RichEditor>(R.id.editor)
        editor.setPadding(10, 10, 10, 10)
        editor.setPlaceholder("请输入${titleArg ?: ""}")

        // Blank or missing data is replaced by a style block that clears padding and margins and
        // stretches images to full width.
        findViewById<RichEditor>(R.id.editor).setHtml(
            if (dataArg.isNullOrBlank())
                "<style type=\"text/css\"> *{ padding: 0; margin: 0; } img { width: 100%; } </style>"
            else dataArg
        )


    }

    override fun initEvent() {
        super.initEvent()
        findViewById<TitleView>(R.id.titleView).onAction = {
            val editor = findViewById<RichEditor>(R.id.editor)
            setResultWithParams("RESULT_DATA" to editor.html)
            close()
        }


        findViewById<RichEditor>(R.id.editor).run {
            // Once the text becomes empty, the style block is written back, so images added later
            // still fill the width.
            setOnTextChangeListener {
                if (it.isEmpty()) {
                    findViewById<RichEditor>(R.id.editor).html =
                        "<style type=\"text/css\"> *{ padding: 0; margin: 0; } img { width: 100%; } </style>"
                }
            }
        }


    }

    fun onBold(@Suppress("UNUSED_PARAMETER") view: View) {
        findViewById<RichEditor>(R.id.editor).setBold()
    }

    fun onHeader(@Suppress("UNUSED_PARAMETER") view: View) {
        findViewById<RichEditor>(R.id.editor).setHeading(2)
    }

    fun onImage(@Suppress("UNUSED_PARAMETER") view: View) {
        // The selection callback is reassigned on each tap, so only the latest handler reaches
        // onImageSelected.
        pictureSelectDialog.onItemSelected = {
            showPictureSelector(it, {
                onImageSelected(it)
            })
        }
        pictureSelectDialog.showInActivity(this)
    }

    fun onList(@Suppress("UNUSED_PARAMETER") view: View) {
        findViewById<RichEditor>(R.id.editor).setBullets()
    }

    fun onListOrder(@Suppress("UNUSED_PARAMETER") view: View) {
        findViewById<RichEditor>(R.id.editor).setNumbers()
    }

    fun onQuote(@Suppress("UNUSED_PARAMETER") view: View) {
        findViewById<RichEditor>(R.id.editor).setBlockquote()
    }

    fun onRedo(@Suppress("UNUSED_PARAMETER") view: View) {
        findViewById<RichEditor>(R.id.editor).redo()
    }

    fun onUnderline(@Suppress("UNUSED_PARAMETER") view: View) {
        findViewById<RichEditor>(R.id.editor).setUnderline()
    }

    fun onUndo(@Suppress("UNUSED_PARAMETER") view: View) {
        findViewById<RichEditor>(R.id.editor).undo()
    }

    private fun onImageSelected(list: List<String>?) {
        // Only the first path in the list is used; an empty or null list does nothing.
        if (list.isNullOrEmpty()) return
        lifecycleScope.launch {
            pictureSelectDialog.dismissAllowingStateLoss()
            showLoading()
            // The URL lookup runs on the IO dispatcher, and the coroutine resumes on the main
            // thread of lifecycleScope to touch the editor and views.
            val imgUrl = withContext(Dispatchers.IO){
                MinioUtil.resolveFileUrl(list[0])
            }
            if (!imgUrl.isNullOrBlank()) {
                findViewById<RichEditor>(R.id.editor).insertImage(imgUrl,"")
                // Local picture files are cleared only after a successful insert; on failure they
                // remain.
                StorageUtil.clearPicturesDirectory()
            } else {
                showToast("上传图片失败")
            }
            // Loading is hidden after either branch; if lifecycleScope cancels the coroutine
            // because the activity is destroyed, this step is skipped.
            hideLoading()
        }
    }
}

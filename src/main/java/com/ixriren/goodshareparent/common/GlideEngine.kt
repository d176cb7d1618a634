/*
 * Implements the picture selector library's ImageEngine by sending every image request through
 * Glide, always loading from a URL string into the given view. One shared instance is created
 * lazily through the companion, since the constructor is private. The preview path decodes a
 * Bitmap, reports loading start and end through the optional callback, and then shows either the
 * scaling long-image view or the plain ImageView, depending on the bitmap's size. Grid and folder
 * thumbnails are fixed-size, center-cropped requests with a default placeholder, and folder
 * thumbnails are also given rounded corners.
 */
package com.ixriren.goodshareparent.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.ImageViewTarget
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.ixriren.goodshareparent.R

// 全局设置图片加载引擎
class GlideEngine private constructor() : ImageEngine {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads still build only one
         * engine.
         */
        val instance by lazy { GlideEngine() }
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        // This request uses Glide's default decoding with no placeholder, and its lifetime follows
        // the given context.
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView, callback: OnImageCompleteCallback?) {
        // asBitmap is needed because setResource reads the decoded width and height to choose
        // between the two views.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(object: ImageViewTarget<Bitmap>(imageView) {
                // onHideLoading is reached here and again in onLoadFailed, so it follows onShowLoading from
                // onLoadStarted whether the load succeeds or fails.
                override fun setResource(resource: Bitmap?) {
                    callback?.onHideLoading()
                    // A null resource changes neither view, but the loading indicator has already
                    // been hidden above.
                    resource?.let {
                        // The choice depends only on the pixel dimensions of the decoded bitmap.
                        val eqLongImage = MediaUtils.isLongImg(it.width, it.height)
                        // These two assignments are opposite, so exactly one of the two views is
                        // visible after a load.
                        longImageView.visibility = if (eqLongImage) View.VISIBLE else View.GONE
                        imageView.visibility = if (eqLongImage) View.GONE else View.VISIBLE
                        if (eqLongImage) {
                            // 加载长图
                            longImageView.setQuickScaleEnabled(true)
                            longImageView.setZoomEnabled(true)
                            longImageView.setDoubleTapZoomDuration(100)
                            longImageView.setMinimumScaleType(2)
                            longImageView.setDoubleTapZoomDpi(2)
                            longImageView.setImage(ImageSource.bitmap(it), ImageViewState(0f, PointF(0f, 0f), 0))
                        } else {
                            // 加载普通图片
                            imageView.setImageBitmap(it)
                        }
                    }
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                    // Calling super keeps ImageViewTarget's own placeholder handling before the
                    // callback is told that loading has begun.
                    super.onLoadStarted(placeholder)
                    callback?.onShowLoading()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // Calling super lets the target show the error drawable, if one is set, before
                    // the loading indicator is hidden.
                    super.onLoadFailed(errorDrawable)
                    callback?.onHideLoading()
                }
            })
    }

    override fun loadAsGifImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context)
            .asGif()
            .load(url)
            .into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        // override(200, 200) decodes at 200×200 pixels whatever the view's size is, and centerCrop
        // fills that square, cutting off the longer side.
        Glide.with(context)
            .load(url)
            .apply(RequestOptions().override(200, 200).centerCrop().placeholder(R.mipmap.default_img))
            .into(imageView)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // The folder cover goes through asBitmap so setResource receives a Bitmap to wrap in a
        // rounded drawable.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .apply(RequestOptions().override(180, 180).centerCrop().sizeMultiplier(0.5f).placeholder(R.mipmap.default_img))
            .into(object: BitmapImageViewTarget(imageView) {
                override fun setResource(resource: Bitmap?) {
                    // Passing the resources lets the drawable take on the screen density. The
                    // result has rounded corners, not a full circle.
                    val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.resources, resource)
                    // The radius is in pixels, not dp, so the corners look smaller on dense
                    // screens.
                    circularBitmapDrawable.setCornerRadius(8f)
                    imageView.setImageDrawable(circularBitmapDrawable)
                }
            })
    }

}

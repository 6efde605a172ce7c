/*
 * Receives a Glide bitmap load and writes the result into a caller-held reference.
 */
package app.locator.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.jvm.internal.Ref

/** Glide target that stores the loaded bitmap in the given reference. */
class BitmapTarget(objectRef: Ref.ObjectRef<Bitmap?>) : CustomTarget<Bitmap>(
    Int.MIN_VALUE,
    Int.MIN_VALUE
) {
    private val resultRef: Ref.ObjectRef<Bitmap?> = objectRef

    /**
     * Int.MIN_VALUE for both sizes is Glide's original-size value, so the load is not sized to any
     * view.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        resultRef.element = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

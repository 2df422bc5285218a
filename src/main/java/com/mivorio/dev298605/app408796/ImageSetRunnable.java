/*
 * Calls setImage on an ImageViewTouchBase with a holder's bitmap, its matrix and the keep-matrix
 * flag. Wrapping the call as a Runnable lets it be posted to run later.
 */
package com.mivorio.dev298605.app408796;

final class ImageSetRunnable implements Runnable {
	final ImageViewTouchBase base;
	final BitmapHolder params;
	final boolean keepMatrix;
	ImageSetRunnable(ImageViewTouchBase _base, BitmapHolder _params, boolean _keepMatrix) {
		base = _base;
		params = _params;
		keepMatrix = _keepMatrix;
	}
	
	@Override
	public final void run() {
		base.setImage(params.bitmap, params.getMatrix(),
				this.keepMatrix);
	}
}

/*
 * Turns touch gestures on an ImageView into a transformation matrix. The base matrix fits the
 * drawable centred in the view, and the supplementary matrix holds the user's zoom and pan.
 * applyMatrix multiplies the two into the draw matrix that the view uses. update rebuilds the base
 * and clears the zoom, and it runs again whenever the view's size changes. onTouch feeds every
 * event to both a scale detector and a gesture detector.
 */
package com.obsatia.mylibrary.widget.imageview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * PhotoView的缩放、拖动与点击：图片先居中完整显示，双指缩放（1~3倍），双击在1倍与2倍间切换，
 * 放大后可拖动，单击图片时通知OnPhotoTapListener
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

	private static final float MIN_SCALE = 1.0f;
	private static final float MID_SCALE = 2.0f;
	private static final float MAX_SCALE = 3.0f;

	private final ImageView mImageView;
	private final Matrix mBaseMatrix = new Matrix();
	/**
	 * Holds zoom and pan only; its x scale is what getScale reports, so 1 means the fitted size.
	 */
	private final Matrix mSuppMatrix = new Matrix();
	private final Matrix mDrawMatrix = new Matrix();
	/**
	 * Scratch array reused by getScale so that nothing is allocated on each touch.
	 */
	private final float[] mMatrixValues = new float[9];
	private final GestureDetector mGestureDetector;
	private final ScaleGestureDetector mScaleDetector;
	private OnPhotoTapListener mPhotoTapListener;

	public PhotoViewAttacher(ImageView imageView) {
		mImageView = imageView;
		mImageView.setScaleType(ImageView.ScaleType.MATRIX);
		mImageView.setOnTouchListener(this);
		mImageView.addOnLayoutChangeListener(this);
		mScaleDetector = new ScaleGestureDetector(imageView.getContext(),
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						float factor = detector.getScaleFactor();
						float scale = getScale() * factor;
						if (scale < MIN_SCALE || scale > MAX_SCALE) {
							// Clamps the step so the result lands on the bound: at scale 2.5, a
							// factor of 1.4 would give 3.5, so the factor becomes 3 / 2.5 = 1.2.
							factor = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale)) / getScale();
						}
						if (scale <= MIN_SCALE) {
							// Reaching 1 or below also drops any pan, snapping back to the centred
							// fit.
							mSuppMatrix.reset();
						} else {
							mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
						}
						applyMatrix();
						return true;
					}
				});
		mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// At the fitted size the picture cannot be dragged.
				if (getScale() > MIN_SCALE) {
					mSuppMatrix.postTranslate(-distanceX, -distanceY);
					applyMatrix();
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// Below 2, the tap zooms to 2 around the tap point, for example from 1.5 by a
				// factor of 2 / 1.5; at 2 or more it returns to the fit.
				float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
				if (target == MIN_SCALE) {
					mSuppMatrix.reset();
				} else {
					mSuppMatrix.postScale(target / getScale(), target / getScale(), e.getX(), e.getY());
				}
				applyMatrix();
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				RectF rect = getDisplayRect();
				if (mPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
					// The tap is passed as fractions of the shown image, 0..1 on each axis.
					mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(),
							(e.getY() - rect.top) / rect.height());
					return true;
				}
				// A tap outside the shown picture, or with no listener set, counts as a normal
				// click on the view.
				return mImageView.performClick();
			}
		});
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		mPhotoTapListener = listener;
	}

	/**
	 * 当前缩放倍数（1为居中完整显示）
	 */
	public float getScale() {
		mSuppMatrix.getValues(mMatrixValues);
		// Only the x scale is read; every scale applied here is uniform, so y matches it.
		return mMatrixValues[Matrix.MSCALE_X];
	}

	/**
	 * 图片或视图大小改变后重新居中完整显示
	 */
	public void update() {
		Drawable drawable = mImageView.getDrawable();
		mBaseMatrix.reset();
		mSuppMatrix.reset();
		int viewWidth = mImageView.getWidth();
		int viewHeight = mImageView.getHeight();
		// Intrinsic sizes are -1 for drawables that have none, and the view has no size before its
		// first layout; in those cases the base stays the identity.
		if (drawable != null && viewWidth > 0 && viewHeight > 0
				&& drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
			mBaseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
					new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
		}
		applyMatrix();
	}

	private RectF getDisplayRect() {
		Drawable drawable = mImageView.getDrawable();
		if (drawable == null) {
			return null;
		}
		RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		// Maps the drawable's bounds into view coordinates, which gives where the picture is shown
		// now.
		mDrawMatrix.mapRect(rect);
		return rect;
	}

	private void applyMatrix() {
		// Base comes first and supp after it, so zoom and pan act in view coordinates.
		mDrawMatrix.set(mBaseMatrix);
		mDrawMatrix.postConcat(mSuppMatrix);
		mImageView.setImageMatrix(mDrawMatrix);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// While zoomed in, the pager around the view must not take the drag.
		if (v.getParent() != null) {
			v.getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
		}
		mScaleDetector.onTouchEvent(event);
		mGestureDetector.onTouchEvent(event);
		// Returning true keeps the rest of the gesture coming to this listener.
		return true;
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
			int oldRight, int oldBottom) {
		// Only a change in size refits the picture; a move alone keeps the current zoom.
		if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
			update();
		}
	}

	/**
	 * 单击图片
	 */
	public interface OnPhotoTapListener {

		/**
		 * x、y为点击处在图片上的相对位置（0~1）
		 */
		void onPhotoTap(View view, float x, float y);
	}

}

/*
 * Main-thread handler that draws one frame of the spinning cover each time a message arrives. It
 * scales circleBitmap to circleWidth by circleHeight, rotates it by tickCount degrees and shows
 * the result in coverImage. tickCount then advances one degree. An OutOfMemoryError cancels
 * rotationTask and rotationTimer to stop further frames.
 */
package com.zalratia.main.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;

import com.zalratia.main.util.AppState;

final class RotateImageHandler extends Handler {
    private MediaPlayerActivity activity;

    RotateImageHandler(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        Thread.currentThread().interrupt();

        // Once AppState.shareType is above 480, no frame is drawn and tickCount stays put.
        if (AppState.shareType > 480) {
            return;
        }

        // Without a bitmap there is nothing to draw, so the frame is skipped.
        if (activity.circleBitmap == null && activity.circleBitmap == null) {
            return;
        }

        try {
            // The float cast avoids integer division; a 200-pixel-wide bitmap with circleWidth 100
            // gives 0.5.
            float scaleWidth = (float)activity.circleWidth / activity.circleBitmap.getWidth();
            float scaleHeight = (float)activity.circleHeight / activity.circleBitmap.getHeight();

            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            matrix.postRotate(activity.tickCount);

            // The source region is circleWidth by circleHeight from the top-left, so those sizes
            // must fit inside circleBitmap or createBitmap throws IllegalArgumentException, which
            // is not caught here.
            Bitmap tcoverBitmap =
                    Bitmap.createBitmap(activity.circleBitmap, 0, 0, activity.circleWidth,
                            activity.circleHeight, matrix, true);
            activity.coverImage.setImageBitmap(tcoverBitmap);

            // Keeps the angle in 0 to 359: after 359 the next frame starts again at 0.
            activity.tickCount = activity.tickCount + 1;
            if (activity.tickCount >= 360) {
                activity.tickCount = 0;
            }
        } catch (OutOfMemoryError e) {
            if (activity.rotationTask != null) {
                activity.rotationTask.cancel();
                activity.rotationTask = null;
            }

            if (activity.rotationTimer != null) {
                activity.rotationTimer.cancel();
                activity.rotationTimer = null;
            }

            System.gc();
            e.printStackTrace();
        }

    }
}

/*
 * Shows the initials on a filled circle only while no drawable is set. setImageInfo clears the
 * drawable and, for a non-empty URL, starts a circle-cropped Glide load whose image then replaces
 * the initials. Both colours are resource ids, read in onDraw.
 */
package com.github.ramiz.nameinitialscircleimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

/**
 * Small replacement for the com.github.ramiz NameInitialsCircleImageView library, which no
 * registry serves: only the members that the app calls. It draws the initials in a filled circle,
 * or the image at the URL (loaded through Glide) when one is given.
 */
public class NameInitialsCircleImageView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ImageInfo imageInfo;

    public NameInitialsCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
        setImageDrawable(null);
        if (imageInfo.imageUrl != null && !imageInfo.imageUrl.isEmpty()) {
            Glide.with(this).load(imageInfo.imageUrl).circleCrop().into(this);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() != null || imageInfo == null) {
            super.onDraw(canvas);
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(ContextCompat.getColor(getContext(), imageInfo.circleBackgroundColorRes));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        paint.setColor(ContextCompat.getColor(getContext(), imageInfo.textColorRes));
        paint.setTextSize(radius * 0.8f);
        canvas.drawText(imageInfo.text, getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
    }

    public static class ImageInfo {
        private final String text;
        private final int textColorRes;
        private final String imageUrl;
        private final int circleBackgroundColorRes;

        private ImageInfo(Builder builder) {
            text = builder.text;
            textColorRes = builder.textColorRes;
            imageUrl = builder.imageUrl;
            circleBackgroundColorRes = builder.circleBackgroundColorRes;
        }

        public static class Builder {
            private final String text;
            private int textColorRes;
            private String imageUrl;
            private int circleBackgroundColorRes;

            public Builder(String text) {
                this.text = text;
            }

            public Builder setTextColor(int textColorRes) {
                this.textColorRes = textColorRes;
                return this;
            }

            public Builder setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            public Builder setCircleBackgroundColorRes(int circleBackgroundColorRes) {
                this.circleBackgroundColorRes = circleBackgroundColorRes;
                return this;
            }

            public ImageInfo build() {
                return new ImageInfo(this);
            }
        }
    }
}

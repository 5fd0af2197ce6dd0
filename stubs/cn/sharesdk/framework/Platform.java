// Stand-in for MobTech ShareSDK (vendor-only, no registry serves it): authorize() answers onComplete only when the platform's db already holds a token (a test puts one
// with getDb().putToken(..); getDb().removeAccount() clears it), otherwise onCancel; share() always answers
// onCancel. No app is reached.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_VIDEO = 6;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener platformActionListener;

    Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.platformActionListener = listener;
    }

    public void authorize() {
        PlatformActionListener listener = platformActionListener;
        if (listener == null) return;
        if (db.isValid()) listener.onComplete(this, ACTION_AUTHORIZING, new HashMap<String, Object>());
        else listener.onCancel(this, ACTION_AUTHORIZING);
    }

    /**
     * params is never read, so no text, image or address is passed on. ShareSDK sends these params
     * to the chosen platform.
     */
    public void share(ShareParams params) {
        PlatformActionListener listener = platformActionListener;
        if (listener != null) listener.onCancel(this, ACTION_SHARE);
    }

    public static class ShareParams {
        private int shareType;
        private String text;
        private String title;
        private String imagePath;
        private String imageUrl;
        private String url;
        private android.graphics.Bitmap imageData;
        private String imageFileProviderPath;

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public android.graphics.Bitmap getImageData() {
            return imageData;
        }

        public void setImageData(android.graphics.Bitmap imageData) {
            this.imageData = imageData;
        }

        public String getImageFileProviderPath() {
            return imageFileProviderPath;
        }

        public void setImageFileProviderPath(String path) {
            this.imageFileProviderPath = path;
        }
    }
}

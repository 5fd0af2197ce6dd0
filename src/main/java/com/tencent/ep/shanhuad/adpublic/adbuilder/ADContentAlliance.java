/*
 * Loads a content-page ad in two stages. First, the inherited loadAd returns ad models. Then the
 * first model that asks for an SDK request with sdkType 9 supplies the app id and position id used
 * to load a ContentPage from AdSdk. The page and video events of that ContentPage are passed on
 * through the inner listener classes to the one ADContentAllianceListener that load stores. The
 * ids taken from the chosen model are kept in fields that reportToGdt copies into every report it
 * sends, including the later video reports.
 */
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.export.model.ContentItem;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tencent.qqpim.discovery.Ad;
import com.tencent.qqpim.discovery.AdDisplayModel;
import com.tencent.qqpim.discovery.AdListener;
import com.tencent.qqpim.discovery.DiscoverySdk;
import com.tencent.qqpim.discovery.NativeAdList;
import com.tencent.qqpim.discovery.internal.protocol.GDTSDKReportItem;

import kssdk.core.api.AdSdk;
import kssdk.core.api.model.ad.ContentPage;
import kssdk.core.api.request.scene.AdScene;

import java.util.List;

import adcore.AdErrors;
import adcore.AdModelHelper;
import adcore.AdRequestHelper;
import adcore.BaseAdBuilder;

public class ADContentAlliance extends BaseAdBuilder {
    /**
     * Set by load and read by each inner callback at the moment it fires; every forward is skipped
     * while it is null.
     */
    private ADContentAllianceListener listener;
    /**
     * Limits the state 3 report in onVideoPlayStart to one per instance, however many videos
     * start.
     */
    private boolean reported;
    /**
     * Copied from the chosen model's sdkPosId and also parsed as a long to build the AdScene.
     */
    private String gdtPositionId;
    private String appId;
    private String positionId;
    /**
     * Stays null until onAdLoaded finds a matching model and its id parses, so getFragment returns
     * null until then.
     */
    private ContentPage contentAd;

    // 内容联盟接口
    public interface ADContentAllianceListener {
        /**
         * Called only after the ContentPage is created and both its listeners are attached, so
         * getFragment returns a fragment from then on.
         */
        void onLoaded();

        void onAdError(ADError error);

        void onPageEnter(ContentItem contentItem);

        void onPageLeave(ContentItem contentItem);

        void onPagePause(ContentItem contentItem);

        void onPageResume(ContentItem contentItem);


        void onVideoPlayStart(ContentItem contentItem);

        void onVideoPlayPaused(ContentItem contentItem);

        void onVideoPlayResume(ContentItem contentItem);

        void onVideoPlayCompleted(ContentItem contentItem);

    }
    public ADContentAlliance(){

    }

    /**
     * Returns null when called before a successful load, so callers must check the result.
     */
    public Fragment getFragment(){
        if (contentAd != null){
            return contentAd.getFragment();
        }

        return null;
    }

    /**
     * Replaces any earlier listener and only starts the request; the outcome arrives later through
     * AdListenerImpl, not from this call.
     */
    public void load(final ADContentAllianceListener listener, AdID id){
        this.listener = listener;
        loadAd(AdRequestHelper.buildRequest(id, 10, 1), new AdListenerImpl());
    }

    // 广告拉取回调
    public class AdListenerImpl implements AdListener {

        private AdListenerImpl() {}

        @Override
        public void onAdLoaded(Ad ad) {
            // The cast assumes the loaded Ad is a NativeAdList. The models are also gathered into
            // the inherited adModels before the scan below.
            SparseArray<List<AdDisplayModel>> list = ((NativeAdList)ad).getAds();
            AdModelHelper.collectModels(list, adModels);
            // Scans each key's list in order. Models that do not ask for an SDK request, or that
            // have another sdkType, are skipped, and the scan stops at the first sdkType 9 match.
            for (int i = 0; i < list.size(); i++) {
                List<AdDisplayModel> models = list.get(list.keyAt(i));
                if (models != null) {
                    for (AdDisplayModel model : models) {
                        if (model.sdkADRequest) {
                            // 获取到请求快手联盟的参数
                            if (model.sdkType == 9) {
                                // These fields must be set before reportToGdt below, because it
                                // reads them into the report.
                                appId = model.sdkParamappid;
                                gdtPositionId = model.sdkPosId;
                                positionId = model.positionId + "";

                                dispatchAd(appId);

                                try {
                                    // 获取广告
                                    AdScene info = new AdScene(Long.parseLong(gdtPositionId));
                                    contentAd = AdSdk.getLoader().loadContentPage(info);
                                    contentAd.setPageListener(new PageListenerImpl());
                                    contentAd.setVideoListener(new VideoListenerImpl());
                                    if (listener != null){
                                        listener.onLoaded();
                                    }
                                    // Report state 10 is sent after onLoaded returns, with an ecpm
                                    // of 0.
                                    reportToGdt(10, true, "", model.sdkType, 0);

                                } catch (NumberFormatException e) {
                                    String errMsg = "error ks posid : " + e.getMessage();
                                    ADError error = new ADError(106, errMsg);
                                    if (listener != null) {
                                        listener.onAdError(error);
                                    }
                                    // The failure report still carries the ids set above, even
                                    // though no page was loaded.
                                    reportToGdt(0, false, errMsg, model.sdkType, 0);
                                }
                                // Returns after the first matching model whether loading worked or
                                // not, so later models are never used.
                                return;
                            }
                        }
                    }
                }
            }
            // Reached when no model in any list matched, including when there are no lists or they
            // are all empty.
            if (listener != null) {
                listener.onAdError(AdErrors.errors.get(100));
            }
        }

        @Override
        public void onError(Ad ad, int errorCode) {
            if (listener != null) {
                listener.onAdError(AdErrors.errors.get(100));
            }
        }

        @Override
        public void onAdShow(AdDisplayModel displayModel) {

        }

        @Override
        public void onAdClicked(AdDisplayModel displayModel) {

        }

        @Override
        public void onAdClose(AdDisplayModel displayModel) {

        }
    }


    // 内容联盟页面事件回调
    public class PageListenerImpl implements ContentPage.PageListener {

        private PageListenerImpl() {}

        @Override
        public void onPageEnter(ContentItem contentItem) {
            if (listener != null){
                listener.onPageEnter(contentItem);
            }
        }

        @Override
        public void onPageLeave(ContentItem contentItem) {
            if (listener != null){
                listener.onPageLeave(contentItem);
            }
        }

        @Override
        public void onPagePause(ContentItem contentItem) {
            if (listener != null){
                listener.onPagePause(contentItem);
            }
        }

        @Override
        public void onPageResume(ContentItem contentItem) {
            if (listener != null){
                listener.onPageResume(contentItem);
            }
        }
    }

    /**
     * Passes on video events from the ContentPage. Unlike the page listener, it also reports the
     * first start and turns play errors into ADError 108.
     */
    public class VideoListenerImpl implements ContentPage.VideoListener{

        private VideoListenerImpl() {}

        @Override
        public void onVideoPlayStart(ContentItem contentItem) {
            if (listener != null){
                listener.onVideoPlayStart(contentItem);
            }
            if (!reported){
                reported = true;
                reportToGdt(3, true, "", 9, 0);
            }
        }

        @Override
        public void onVideoPlayError(ContentItem contentItem, int code, int extraCode) {
            if (listener != null){
                // The message is chosen by the sign of contentItem.c. Both branches deliver code
                // 108, nothing happens when no listener is set, and no report is sent for play
                // errors.
                if (contentItem.c < 0){
                    ADError error = new ADError(108, "fake listener");
                    listener.onAdError(error);
                }
                else {
                    String errMsg = "error content alliance onVideoPlayError , code : " + code + " ,extraCode : " + extraCode + " , contentid : " + contentItem.a;
                    ADError error = new ADError(108, errMsg);
                    listener.onAdError(error);
                }
            }
        }

        @Override
        public void onVideoPlayPaused(ContentItem contentItem) {
            if (listener != null){
                listener.onVideoPlayPaused(contentItem);
            }
        }

        @Override
        public void onVideoPlayResume(ContentItem contentItem) {
            if (listener != null){
                listener.onVideoPlayResume(contentItem);
            }
        }

        @Override
        public void onVideoPlayCompleted(ContentItem contentItem) {
            if (listener != null){
                listener.onVideoPlayCompleted(contentItem);
            }
        }
    }

    /**
     * Builds one report from the current id fields plus the given values and hands it to
     * DiscoverySdk. It is called from both the load path and the video callbacks, so the ids come
     * from the last matched model.
     */
    private void reportToGdt(int reportState, boolean isSuccess, String errMsg, int sdkCode, int ecpm) {
        GDTSDKReportItem item = new GDTSDKReportItem();
        // Whole seconds, truncated: 12345678 ms gives 12345.
        item.adPullTimestamp = System.currentTimeMillis() / 1000;
        item.gdtPositionId = gdtPositionId;
        item.appId = appId;
        item.positionId = positionId;
        item.reportState = reportState;
        item.isSuccess = isSuccess;
        item.errMsg = errMsg;
        item.ecpm = ecpm;
        item.sdkType = sdkCode;
        DiscoverySdk.getInstance().reportGDTSDK(item);
    }
}

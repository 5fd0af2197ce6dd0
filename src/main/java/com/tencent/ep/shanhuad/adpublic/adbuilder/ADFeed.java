/*
 * Loads feed ads in two stages. First, the inherited loadAd returns ad models, and only the first
 * model found decides the outcome. When that model asks for an SDK request with sdkType 8, its ids
 * are used to ask AdSdk for feed ads asynchronously. KSADListener receives those ads and wraps
 * each one in a FeedViewCreator, which applies the constructor's autoplay and mute settings and
 * passes on click, show and dislike events. Ids from the chosen model are kept in fields that
 * reportToGdt copies into every report, including the later show and click reports.
 */
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tencent.qqpim.discovery.Ad;
import com.tencent.qqpim.discovery.AdDisplayModel;
import com.tencent.qqpim.discovery.AdListener;
import com.tencent.qqpim.discovery.DiscoverySdk;
import com.tencent.qqpim.discovery.NativeAdList;
import com.tencent.qqpim.discovery.internal.protocol.GDTSDKReportItem;

import kssdk.core.api.AdSdk;
import kssdk.core.api.model.ad.AdLoader;
import kssdk.core.api.model.ad.FeedAd;
import kssdk.core.api.model.config.VideoPlayConfig;
import kssdk.core.api.request.scene.AdScene;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import adcore.AdErrors;
import adcore.AdModelHelper;
import adcore.AdRequestHelper;
import adcore.BaseAdBuilder;

public class ADFeed extends BaseAdBuilder {
    /**
     * Fixed at construction and applied to every FeedAd this instance wraps.
     */
    private boolean videoAutoPlay;
    private boolean videoMuted;
    private String gdtPositionId;
    private String appId;
    private String positionId;
    /**
     * Set by load and read by each callback when it fires; while it is null, results and errors
     * are dropped without notice.
     */
    private FeedListener feedListener;

    public ADFeed(boolean videoAutoPlay, boolean videoMuted) {
        this.videoAutoPlay = videoAutoPlay;
        this.videoMuted = videoMuted;
    }

    // 信息流广告接口
    public interface FeedListener {
        void onLoaded(List<FeedViewCreator> feedAdList);

        void onAdError(ADError error);
    }

    // 信息流广告曝光、点击、dislike事件接口
    public interface InteractionListener{
        void onAdClicked();
        void onAdShow();
        void onDislikeClicked();
    }

    /**
     * Only stores the listener and starts the request; results arrive later through AdListenerImpl
     * and then KSADListener.
     */
    public void load(final FeedListener feedListener, AdID id){
        this.feedListener = feedListener;
        loadAd(AdRequestHelper.buildRequest(id, 4, 1), new ADFeed.AdListenerImpl());
    }

    // 广告拉取回调
    public class AdListenerImpl implements AdListener {

        private AdListenerImpl() {}

        @Override
        public void onAdLoaded(Ad ad) {
            SparseArray<List<AdDisplayModel>> list = ((NativeAdList)ad).getAds();
            AdModelHelper.collectModels(list, adModels);

            // Null or empty lists are passed over, but the first model found ends the method. Any
            // model that is not an sdkType 8 SDK request gives error 106, so later models are
            // never checked.
            for (int i = 0; i < list.size(); i++) {
                List<AdDisplayModel> models = list.get(list.keyAt(i));
                if (models != null) {
                    for (AdDisplayModel model : models) {
                        if (model.sdkADRequest) {
                            // 获取到请求快手联盟的参数
                            if (model.sdkType == 8) {
                                appId = model.sdkParamappid;
                                gdtPositionId = model.sdkPosId;
                                positionId = model.positionId + "";
                                dispatchAd(appId);

                                try {
                                    // 获取广告
                                    AdScene info = new AdScene(Long.parseLong(gdtPositionId));
                                    // Asks for as many ads as the model's sdkgdtPosAmount.
                                    info.adNum = model.sdkgdtPosAmount;
                                    AdSdk.getLoader().loadFeedAds(info, new KSADListener());
                                    // Report state 10 is sent as soon as the request is issued,
                                    // before KSADListener hears the result.
                                    reportToGdt(10, true, "", model.sdkType, 0);

                                } catch (NumberFormatException e) {
                                    String errMsg = "error ks posid : " + e.getMessage();
                                    ADError error = new ADError(105, errMsg);
                                    if (feedListener != null) {
                                        feedListener.onAdError(error);
                                    }
                                    reportToGdt(0, false, errMsg, model.sdkType, 0);
                                }
                                return;
                            }
                            else {
                                if (feedListener != null) {
                                    feedListener.onAdError(AdErrors.errors.get(106));
                                }
                                return;
                            }
                        } else {
                            // 不需要请求第三方SDK
                            if (feedListener != null) {
                                feedListener.onAdError(AdErrors.errors.get(106));
                            }
                            return;
                        }
                    }
                }
            }
            // Reached only when every list is null or empty, for example when the SparseArray has
            // no entries.
            if (feedListener != null) {
                feedListener.onAdError(AdErrors.errors.get(100));
            }
        }

        @Override
        public void onError(Ad ad, int errorCode) {
            if (feedListener != null) {
                feedListener.onAdError(AdErrors.errors.get(100));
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

    // 从快手sdk获取广告回调
    public class KSADListener implements AdLoader.FeedAdListener {

        private KSADListener() {}

        /**
         * Handles a failure from AdSdk. sdkType 8 is passed as a literal because no model is at
         * hand here.
         */
        @Override
        public void onError(int code, String msg){
            // Formats the numbers with the device's default locale.
            String errMsg = String.format(Locale.getDefault(),
                    "KSRewardFeed onError, error code: %d, error msg: %s",
                    code, msg);
            ADError error = new ADError(105, errMsg);
            if (feedListener != null){
                feedListener.onAdError(error);
            }
            reportToGdt(0, false, errMsg, 8, 0);
        }

        @Override
        public void onFeedAdLoad(@Nullable List<FeedAd> ksFeedList){
            List<FeedViewCreator> feedList = new ArrayList<>();
            if (ksFeedList != null)
            for (FeedAd feedAd: ksFeedList) {
                // Wraps the ads in the order AdSdk returned them, so the list given to onLoaded
                // keeps that order.
                FeedViewCreator creator = new FeedViewCreator(feedAd, isVideoAutoPlay(), isVideoMuted());
                feedList.add(creator);
            }
            if (feedListener != null){
                feedListener.onLoaded(feedList);
            }
            reportToGdt(1,true, "", 8,0);
        }
    }

    // 信息流广告创建器
    public class FeedViewCreator{
        private FeedAd feedAd;
        private InteractionListener interactionListener;
        /**
         * Configures the FeedAd once, with its video play settings and an interaction listener.
         * That listener reads interactionListener each time an event fires, so
         * setInteractionListener may be called after construction.
         */
        public FeedViewCreator(FeedAd feedAd, boolean videoAutoPlay, boolean videoMuted){
            this.feedAd = feedAd;
            VideoPlayConfig.Builder builder = new VideoPlayConfig.Builder();
            builder.setVideoAutoPlay(videoAutoPlay);
            builder.setVideoMuted(videoMuted);
            feedAd.setVideoPlayConfig(builder.build());
            feedAd.setAdInteractionListener(new FeedAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    if (null != interactionListener){
                        interactionListener.onAdClicked();
                    }
                    // Clicks are reported as state 6 with the ad's eCPM; shows below use state 3.
                    reportToGdt(6, true, "", 8,
                            feedAd.getECPM());
                }

                @Override
                public void onAdShow() {
                    if (null != interactionListener){
                        interactionListener.onAdShow();
                    }
                    reportToGdt(3, true, "", 8,
                            feedAd.getECPM());
                }

                @Override
                public void onDislikeClicked() {
                    // Dislikes are only passed on and are not reported.
                    if (null != interactionListener){
                        interactionListener.onDislikeClicked();
                    }
                }
            });
        }

        /**
         * Each call asks the FeedAd for a view built with the given context.
         */
        public View getFeedView(Context context){
            return feedAd.getFeedView(context);
        }

        /**
         * Replaces any earlier listener. Passing null stops the forwarding, but reports still go
         * out.
         */
        public void setInteractionListener(InteractionListener listener){
            this.interactionListener = listener;
        }
    }

    private boolean isVideoAutoPlay(){
        return videoAutoPlay;
    }

    private boolean isVideoMuted(){
        return videoMuted;
    }

    /**
     * Builds one report from the current id fields plus the arguments and hands it to
     * DiscoverySdk. The timestamp is in whole seconds, so 12345678 ms becomes 12345.
     */
    private void reportToGdt(int reportState, boolean isSuccess, String errMsg, int sdkCode, int ecpm) {
        GDTSDKReportItem item = new GDTSDKReportItem();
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

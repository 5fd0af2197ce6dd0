// Stand-in for the DK ad glue (top-level functions in package `unnamed`; vendor-only, no public
// names; written as the code calls them): the short-video task opens its screen /ad/dk/shortvideo
// the way openCmGame opens /ad/cm/game; the download and reward-video tasks have no ad to show.
package unnamed

import com.alibaba.android.arouter.launcher.ARouter

fun openDkShortVideo(type: String, scene: String?, event: String) {
    ARouter.getInstance().build("/ad/dk/shortvideo")
        .withString("type", type)
        .withString("scene", scene)
        .withString("event", event)
        .navigation()
}

fun openDkDownload(type: String, scene: String?, event: String) {}

fun openDkJlsp(type: String, scene: String?, event: String) {}

fun destroyDkAd() {}

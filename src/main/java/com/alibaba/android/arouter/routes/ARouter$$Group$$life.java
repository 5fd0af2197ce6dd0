package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valvozo.life.module.biz.WebBizShareActionFragment;
import com.valvozo.life.module.bizSearch.BizSearchFragment;
import com.valvozo.life.module.index.LifeIndexFragment;
import com.valvozo.life.module.mthb.MeiTuanRedPacketBusinessFragment;
import com.valvozo.life.module.mthb.MeiTuanRedPacketFragment;
import com.valvozo.life.module.mthb.MeiTuanRedPacketPayResultFragment;
import java.lang.Override;
import java.lang.String;
import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$life implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/life/actionShareBiz", RouteMeta.build(RouteType.FRAGMENT, WebBizShareActionFragment.class, "/life/actionsharebiz", "life", new HashMap<String, Integer>() {{put("imageUrl", 8); put("decodeText", 8); }}, -1, -2147483648));
    atlas.put("/life/biz_search", RouteMeta.build(RouteType.FRAGMENT, BizSearchFragment.class, "/life/biz_search", "life", null, -1, -2147483648));
    atlas.put("/life/index", RouteMeta.build(RouteType.FRAGMENT, LifeIndexFragment.class, "/life/index", "life", null, -1, -2147483648));
    atlas.put("/life/mthb", RouteMeta.build(RouteType.FRAGMENT, MeiTuanRedPacketFragment.class, "/life/mthb", "life", null, -1, -2147483648));
    atlas.put("/life/mthb/business", RouteMeta.build(RouteType.FRAGMENT, MeiTuanRedPacketBusinessFragment.class, "/life/mthb/business", "life", new HashMap<String, Integer>() {{put("cardId", 8); }}, -1, -2147483648));
    atlas.put("/life/mthb/pay/result", RouteMeta.build(RouteType.FRAGMENT, MeiTuanRedPacketPayResultFragment.class, "/life/mthb/pay/result", "life", new HashMap<String, Integer>() {{put("isSuccess", 0); }}, -1, -2147483648));
  }
}

package com.zx.common.web.agent;

/**
 * A client the pages extend and hand to {@link AgentWeb.CommonBuilder#useMiddlewareWebClient}.
 */
public class WebViewClient extends MiddlewareWebClientBase {
}

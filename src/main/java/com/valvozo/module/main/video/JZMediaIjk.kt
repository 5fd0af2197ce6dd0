package com.valvozo.module.main.video

import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd

/**
 * The media engine the single-video page hands its player. The IJK player library it is named
 * after is not available to this build, so it plays through the engine JZVideo ships, the system
 * MediaPlayer.
 */
class JZMediaIjk(jzvd: Jzvd) : JZMediaSystem(jzvd)

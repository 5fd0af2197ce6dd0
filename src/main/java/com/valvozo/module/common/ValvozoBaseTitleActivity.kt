package com.valvozo.module.common

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.gyf.immersionbar.ImmersionBar
import com.valvozo.R
import com.valvozo.databinding.ValvozoLayoutItemActivityTitleBinding
import com.valvozo.module.base.ValvozoBaseActivity
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.utils.ExtensionsUtils

/**
 * 带有通用头部标题栏的Activity
 *
 */
open class ValvozoBaseTitleActivity : ValvozoBaseActivity() {

    /**
     * Null until onCreate inflates it.
     */
    var binding: ValvozoLayoutItemActivityTitleBinding? = null


    /**
     * onCreate runs before the window is attached, so binding is already set here.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding?.back?.setOnClickListener { onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ValvozoLayoutItemActivityTitleBinding.inflate(layoutInflater)
        // A subclass calling setContentView after super.onCreate replaces this title layout.
        setContentView(binding!!.root)

    }


    /**
     * 隐藏软件盘
     */
    @IgnoreException
    fun hideInput() {
        val im: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val decorView = window.peekDecorView()
        if (ExtensionsUtils.isNotNull(decorView)) {
            im.hideSoftInputFromWindow(decorView.windowToken, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // This is reapplied on every resume rather than once in onCreate, so it still holds after
        // returning from another screen.
        ImmersionBar.with(this)
            .navigationBarColor(R.color.valvozo_white, 1f)
            .navigationBarDarkIcon(true, 1f)
            .statusBarColor(R.color.valvozo_white, 1f)
            .statusBarDarkFont(true, 1f)
            .init()
    }


    override fun onDestroy() {
        super.onDestroy()
        hideInput()

    }

}

/*
 * Subclasses Toolbar and overrides a wide set of its public methods, each body only calling the
 * same Toolbar method with the same arguments and returning its result, so the bar behaves like a
 * plain Toolbar. The title stays in Toolbar's own layout rather than in a separate centred child.
 * Changing any one body changes that call for every user of this class, while the others keep
 * stock behaviour.
 */
package com.zx.common.view.toolbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.Toolbar

class DelegateToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {
    /**
     * Collapses the action view currently expanded in the menu, if there is one;
     * hasExpandedActionView reports that state.
     */
    override fun collapseActionView() {
        super.collapseActionView()
    }

    override fun dismissPopupMenus() {
        super.dismissPopupMenus()
    }

    override fun getCollapseContentDescription(): CharSequence? {
        return super.getCollapseContentDescription()
    }

    override fun getCollapseIcon(): Drawable? {
        return super.getCollapseIcon()
    }

    override fun getContentInsetEnd(): Int {
        return super.getContentInsetEnd()
    }

    override fun getContentInsetEndWithActions(): Int {
        return super.getContentInsetEndWithActions()
    }

    /**
     * Left and right are the absolute form of the content insets; start and end are the form that
     * follows layout direction.
     */
    override fun getContentInsetLeft(): Int {
        return super.getContentInsetLeft()
    }

    override fun getContentInsetRight(): Int {
        return super.getContentInsetRight()
    }

    override fun getContentInsetStart(): Int {
        return super.getContentInsetStart()
    }

    override fun getContentInsetStartWithNavigation(): Int {
        return super.getContentInsetStartWithNavigation()
    }

    /**
     * Toolbar reports the larger of contentInsetEnd and contentInsetEndWithActions while the menu
     * shows items, otherwise contentInsetEnd alone; the start form does the same with the
     * navigation icon.
     */
    override fun getCurrentContentInsetEnd(): Int {
        return super.getCurrentContentInsetEnd()
    }

    /**
     * Resolves start or end to left according to layout direction, so in right-to-left layouts
     * this is the end inset.
     */
    override fun getCurrentContentInsetLeft(): Int {
        return super.getCurrentContentInsetLeft()
    }

    override fun getCurrentContentInsetRight(): Int {
        return super.getCurrentContentInsetRight()
    }

    override fun getCurrentContentInsetStart(): Int {
        return super.getCurrentContentInsetStart()
    }

    override fun getLogo(): Drawable? {
        return super.getLogo()
    }

    override fun getLogoDescription(): CharSequence? {
        return super.getLogoDescription()
    }

    /**
     * Toolbar creates its menu the first time it is asked for, so this call can allocate it.
     */
    override fun getMenu(): Menu {
        return super.getMenu()
    }

    override fun getNavigationContentDescription(): CharSequence? {
        return super.getNavigationContentDescription()
    }

    override fun getNavigationIcon(): Drawable? {
        return super.getNavigationIcon()
    }

    override fun getOverflowIcon(): Drawable? {
        return super.getOverflowIcon()
    }

    override fun getSubtitle(): CharSequence? {
        return super.getSubtitle()
    }

    override fun getTitle(): CharSequence? {
        return super.getTitle()
    }

    override fun getTitleMarginBottom(): Int {
        return super.getTitleMarginBottom()
    }

    override fun getTitleMarginEnd(): Int {
        return super.getTitleMarginEnd()
    }

    override fun hasExpandedActionView(): Boolean {
        return super.hasExpandedActionView()
    }

    override fun hideOverflowMenu(): Boolean {
        return super.hideOverflowMenu()
    }

    /**
     * Items from the resource are added to the menu returned by getMenu, alongside any items
     * already there.
     */
    override fun inflateMenu(resId: Int) {
        super.inflateMenu(resId)
    }

    override fun isOverflowMenuShowing(): Boolean {
        return super.isOverflowMenuShowing()
    }

    override fun setCollapseContentDescription(resId: Int) {
        super.setCollapseContentDescription(resId)
    }

    override fun setCollapseIcon(resId: Int) {
        super.setCollapseIcon(resId)
    }

    override fun setContentInsetEndWithActions(insetEndWithActions: Int) {
        super.setContentInsetEndWithActions(insetEndWithActions)
    }

    override fun setContentInsetStartWithNavigation(insetStartWithNavigation: Int) {
        super.setContentInsetStartWithNavigation(insetStartWithNavigation)
    }

    /**
     * Absolute insets fix left and right regardless of layout direction, whereas the relative
     * setter below follows start and end.
     */
    override fun setContentInsetsAbsolute(contentInsetLeft: Int, contentInsetRight: Int) {
        super.setContentInsetsAbsolute(contentInsetLeft, contentInsetRight)
    }

    override fun setContentInsetsRelative(contentInsetStart: Int, contentInsetEnd: Int) {
        super.setContentInsetsRelative(contentInsetStart, contentInsetEnd)
    }

    override fun setLogo(resId: Int) {
        super.setLogo(resId)
    }

    override fun setLogoDescription(resId: Int) {
        super.setLogoDescription(resId)
    }

    override fun setNavigationContentDescription(resId: Int) {
        super.setNavigationContentDescription(resId)
    }

    override fun setNavigationIcon(resId: Int) {
        super.setNavigationIcon(resId)
    }

    /**
     * A null listener removes click handling from the navigation button.
     */
    override fun setNavigationOnClickListener(listener: View.OnClickListener?) {
        super.setNavigationOnClickListener(listener)
    }

    override fun setOnMenuItemClickListener(listener: Toolbar.OnMenuItemClickListener?) {
        super.setOnMenuItemClickListener(listener)
    }

    override fun setOverflowIcon(icon: Drawable?) {
        super.setOverflowIcon(icon)
    }

    override fun setSubtitle(resId: Int) {
        super.setSubtitle(resId)
    }

    /**
     * The context passed here, not the toolbar's own, is used to apply the appearance resource to
     * the subtitle.
     */
    override fun setSubtitleTextAppearance(context: Context?, resId: Int) {
        super.setSubtitleTextAppearance(context, resId)
    }

    override fun setSubtitleTextColor(color: Int) {
        super.setSubtitleTextColor(color)
    }

    /**
     * Toolbar resolves the string resource and passes it to setTitle(CharSequence), which is the
     * override further down, so both forms end in the same call.
     */
    override fun setTitle(resId: Int) {
        super.setTitle(resId)
    }

    override fun setTitleMarginBottom(margin: Int) {
        super.setTitleMarginBottom(margin)
    }

    override fun setTitleMarginEnd(margin: Int) {
        super.setTitleMarginEnd(margin)
    }

    override fun setTitleTextAppearance(context: Context?, resId: Int) {
        super.setTitleTextAppearance(context, resId)
    }

    override fun setTitleTextColor(color: Int) {
        super.setTitleTextColor(color)
    }

    /**
     * Returns Toolbar's answer for whether the overflow menu was shown; hideOverflowMenu and
     * isOverflowMenuShowing act on the same popup.
     */
    override fun showOverflowMenu(): Boolean {
        return super.showOverflowMenu()
    }

    override fun setCollapseContentDescription(description: CharSequence?) {
        super.setCollapseContentDescription(description)
    }

    override fun setCollapseIcon(icon: Drawable?) {
        super.setCollapseIcon(icon)
    }

    override fun setLogo(drawable: Drawable?) {
        super.setLogo(drawable)
    }

    override fun setLogoDescription(description: CharSequence?) {
        super.setLogoDescription(description)
    }

    override fun setNavigationContentDescription(description: CharSequence?) {
        super.setNavigationContentDescription(description)
    }

    override fun setNavigationIcon(icon: Drawable?) {
        super.setNavigationIcon(icon)
    }

    override fun setSubtitle(subtitle: CharSequence?) {
        super.setSubtitle(subtitle)
    }

    override fun setSubtitleTextColor(color: ColorStateList) {
        super.setSubtitleTextColor(color)
    }

    /**
     * Toolbar removes its title view when the text is null or empty and adds it back otherwise.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
    }

    override fun setTitleTextColor(color: ColorStateList) {
        super.setTitleTextColor(color)
    }
}

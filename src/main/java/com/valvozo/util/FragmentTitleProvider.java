package com.valvozo.util;

/**
 * 功能： fragment-name provider
 */
public interface FragmentTitleProvider {
    /**
     * Returns the title of the page at the given position.
     */
    CharSequence getPageTitle2(int position);
}

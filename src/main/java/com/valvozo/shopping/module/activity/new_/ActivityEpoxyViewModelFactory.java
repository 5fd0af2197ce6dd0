package com.valvozo.shopping.module.activity.new_;

/**
 * Epoxy View Model 构造接口
 */
public interface ActivityEpoxyViewModelFactory extends JsonSample, FactoryKey {

}

/*
 * Empty marker interface bounding the item type that BarrageAdapter accepts.
 */
package com.valvozo.view.barrage.model;

public interface DataSource {

}

/*
 * Contract for anything that can supply an EventData through getEventData.
 */
package com.valvozo.business.mock;

public interface Mockable {
    EventData getEventData();
}

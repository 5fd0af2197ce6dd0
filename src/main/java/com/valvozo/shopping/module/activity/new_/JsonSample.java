/*
 * Implementers supply a JSON form through toJson and a description through getDesc.
 */
package com.valvozo.shopping.module.activity.new_;

import com.google.gson.JsonElement;

public interface JsonSample {
    JsonElement toJson();

    String getDesc();
}

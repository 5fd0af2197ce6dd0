/*
 * Implements ARouter's SerializationService at route path /service/serialization, so the router
 * can turn objects into JSON strings and back; every conversion is delegated to Parser.
 */
package com.valvozo.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.zx.common.utils.Parser
import java.lang.reflect.Type

@Route(path = "/service/serialization")
class GsonSerializationService: SerializationService {
    override fun <T: Any> json2Object(input: String, clazz: Class<T>): T? {
        return Parser.parse(input, clazz)
    }

    override fun object2Json(instance: Any?): String? {
        return with(Parser) { instance.toStringSafe() }
    }

    /**
     * The caller picks T, and the result is whatever Parser.parseType returns for the given Type.
     */
    override fun <T : Any> parseObject(input: String, type: Type): T? {
        return Parser.parseType<T>(input, type)
    }

    override fun init(context: Context) {
        //do nothing
    }
}

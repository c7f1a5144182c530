/*
 * Pairs a name with an integer code, exposed through read-only properties.
 */
package com.app.core

class NamedCode(private var name: String, private var code: Int) {

    val getName: String
        get() = name

    val getCode: Int
        get() = code
}

/*
 * Static entry points that return a new builder on each call: a form builder, or a JSON text
 * builder.
 */
package com.app.core.net.request2

class RequestFactory {

    companion object {
        @JvmStatic
        fun newFormBuilder(): FormRequestBuilder {
            return FormRequestBuilder()
        }

        @JvmStatic
        fun newTextBuilder(): TextRequestBuilder {
            return TextRequestBuilder()
        }
    }

}

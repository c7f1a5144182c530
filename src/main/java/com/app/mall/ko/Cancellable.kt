/*
 * Empty marker interface; GoodsRepository implements it and supplies its own cancel().
 */
package com.app.mall.ko

interface Cancellable

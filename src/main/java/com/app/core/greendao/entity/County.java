package com.app.core.greendao.entity;

/**
 * A county of a city in the address pickers; the pickers hand it on with the province and city, and
 * no caller reads anything of it.
 */
public class County {
}

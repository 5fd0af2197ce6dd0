/*
 * Empty public class with no fields or methods.
 */
package com.valvozo.module.main.home;

public class SelectType {

}

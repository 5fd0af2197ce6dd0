/*
 * Declares a TypeBundle subclass with a protected no-argument constructor.
 */
package com.valvozo.module.main.home

class ListTypeBundle protected constructor() : TypeBundle(null!!, 0)

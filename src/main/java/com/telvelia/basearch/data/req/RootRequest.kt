/*
 * Empty open class with no members, which other classes can extend.
 */
package com.telvelia.basearch.data.req

open class RootRequest {
}

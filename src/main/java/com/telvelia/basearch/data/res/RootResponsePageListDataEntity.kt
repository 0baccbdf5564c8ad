/*
 * Response whose data is a nullable PageDataEntity, with code and msg inherited.
 */
package com.telvelia.basearch.data.res

open class RootResponsePageListDataEntity<T> : RootResponseDataEntity<PageDataEntity<T>?>() {
}

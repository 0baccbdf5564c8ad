/*
 * Carries the balance as a String; no numeric parsing happens here.
 */
package com.telvelia.install.mine.data.res

data class IncomeBalanceRes(val balance : String)

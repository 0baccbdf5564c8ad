/*
 * Bus payload carrying a task filter's status, type and level.
 */
package com.telvelia.basearch.bus

import com.jeremyliao.liveeventbus.core.LiveEvent

data class TaskFilterEvent(val status: Int, val type: String,
                           val level: String) : LiveEvent

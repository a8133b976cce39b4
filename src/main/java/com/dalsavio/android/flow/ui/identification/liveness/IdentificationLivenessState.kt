/*
 * Closed base type for the states of the identification liveness step.
 */
package com.dalsavio.android.flow.ui.identification.liveness

sealed class IdentificationLivenessState

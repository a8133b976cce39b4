/*
 * Data-free singleton flow state; like Done and Loading, identity is its only content.
 */
package unnamed

object Idle : FlowState()

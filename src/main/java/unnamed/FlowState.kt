package unnamed

// Base type of the identification flow states.
sealed class FlowState

package picker;

/**
 * What TaskDetailActivity's picker launcher takes. Nothing in the tree reads a field of it, so it
 * carries none.
 */
public final class PickerRequest {
}

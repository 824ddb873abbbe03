package app.concurrent;

/**
 * Marker object identified by a label; kind 0 prints the label in angle brackets.
 */
public final class LabeledValue {
	public final String label;
	public final int kind;

	public LabeledValue(String label, int kind) {
		this.kind = kind;
		this.label = label;
	}

	@Override
	public String toString() {
		// Only kind 0 prints the label; any other kind falls back to the default identity string.
		switch (kind) {
			case 0: return "<" + label + ">";
			default: return super.toString();
		}
	}
}

/*
 * Holds a name, a list of string values and four more string fields, and converts them to and from
 * bytes through a mapper built from the bundled ai class, using a charset name produced by
 * decryptString. writeTo and readFrom are per-field hooks. writeTo emits each field after a
 * numeric key. readFrom turns each entry into a number, and readField switches on that number to
 * fill one field or to skip the entry.
 */
package com.jalvolia.zoom.sdk;

import com.jalvolia.zoom.sdk.libs.ah;
import com.jalvolia.zoom.sdk.libs.ai;
import com.jalvolia.zoom.sdk.libs.ap;
import com.jalvolia.zoom.sdk.libs.bk;
import com.jalvolia.zoom.sdk.libs.cc;
import com.jalvolia.zoom.sdk.libs.cd;
import com.jalvolia.zoom.sdk.libs.ch;
import com.jalvolia.zoom.sdk.libs.co;
import com.jalvolia.zoom.sdk.libs.cr;
import com.jalvolia.zoom.sdk.libs.ct;

import java.util.ArrayList;

public class SerializableBundle implements ZoomEncryptStrings {

	private static char[] keyChars = {};
	private static long keySeed = 2527270927352959717L;

	String name;
	ArrayList<String> values;
	String label;
	String note;
	String detail;
	String extra;

	SerializableBundle(String name, ArrayList<String> values, String label, String note, String detail, String extra) {
		this.name = name;
		this.values = values;
		this.label = label;
		this.note = note;
		this.detail = detail;
		this.extra = extra;
	}

	final byte[]  toBytes() throws Exception {
		ah mapper = new ai().ˋ().ˏ();
		// 54 != 58 is always true, so the object is always serialised from this and getClass().
		String s = (54 != 58) ? mapper.ˎ(this, getClass()) : mapper.ॱ(ap.ˎ);
		return s.getBytes(decryptString(0,'\uCAAA', 5).intern());
	}

	static SerializableBundle fromBytes(byte[] file) throws Exception {
		ah mapper = new ai().ˋ().ˏ();
		// fromBytes decodes with the same charset name as toBytes, so bytes written by one can be
		// read by the other.
		String s = new String(file,0, file.length, decryptString(0,'\uCAAA', 5).intern());
		return bk.ˋ(SerializableBundle.class).cast(mapper.ॱ(s, SerializableBundle.class));
	}

	public final void writeTo(ah mapper, ch builder, ct context) {
		try {
			builder.ˏ();
			// This compares the object with one of its own String fields, which can never be the
			// same reference, so the test passes for every value, including null, and each field
			// is written.
			if ((Object) this != name) {
				context.ˎ(builder, 24);
				builder.ˋ(name);
			}
			if ((Object) this != values) {
				context.ˎ(builder, 3);
				// The list goes through the adapter obtained for StringListType, the type token
				// for ArrayList<String>.
				co.ˏ(mapper, new StringListType(), values).ˎ(builder, values);
			}
			if ((Object) this != label) {
				context.ˎ(builder, 8);
				builder.ˋ(label);
			}
			if ((Object) this != note) {
				context.ˎ(builder, 23);
				builder.ˋ(note);
			}
			if ((Object) this != detail) {
				context.ˎ(builder, 5);
				builder.ˋ(detail);
			}
			if ((Object) this != extra) {
				context.ˎ(builder, 6);
				builder.ˋ(extra);
			}
			builder.ˎ();
		} catch (Throwable t) {
			// Any Throwable, checked or not, is rethrown unchanged through rethrowUnchecked
			// without being wrapped.
			throw rethrowUnchecked(t);
		}
	}

	private void readField(ah mapper, cd reader, int field) {
		try {
			boolean notNull = reader.ʽ() != cc.NULL;
			switch (field) {
				// The case numbers come from field.ॱ(reader) in readFrom: 21 fills name, 11 fills
				// values, and 16, 24, 26 and 22 fill label, note, detail and extra.
				case 21:
					if (notNull) {
						// A BOOLEAN token is stored as its text, so true becomes "true"; any other
						// non-null token is read with reader.ʼ().
						name = reader.ʽ() == cc.BOOLEAN ? Boolean.toString(reader.ॱॱ()) : reader.ʼ();
					} else {
						name = null;
						reader.ᐝ();
					}
					break;
				case 11:
					if (notNull) {
						values = mapper.ˋ(new StringListType()).ˏ(reader);
					} else {
						values = null;
						reader.ᐝ();
					}
					break;
				case 16:
					if (notNull) {
						label = reader.ʽ() == cc.BOOLEAN ? Boolean.toString(reader.ॱॱ()) : reader.ʼ();
					} else {
						label = null;
						reader.ᐝ();
					}
					break;
				case 24:
					if (notNull) {
						note = reader.ʽ() == cc.BOOLEAN ? Boolean.toString(reader.ॱॱ()) : reader.ʼ();
					} else {
						note = null;
						reader.ᐝ();
					}
					break;
				case 26:
					if (notNull) {
						detail = reader.ʽ() == cc.BOOLEAN ? Boolean.toString(reader.ॱॱ()) : reader.ʼ();
					} else {
						detail = null;
						reader.ᐝ();
					}
					break;
				case 22:
					if (notNull) {
						extra = reader.ʽ() == cc.BOOLEAN ? Boolean.toString(reader.ॱॱ()) : reader.ʼ();
					} else {
						extra = null;
						reader.ᐝ();
					}
					break;
				default:
					// An unmatched number falls to reader.ˋॱ() and leaves every field unchanged.
					reader.ˋॱ();
			}
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	public final void readFrom(ah mapper, cd reader, cr field) {
		try {
			reader.ˋ();
			// Each pass hands one field number to readField; the calls before and after the loop
			// bracket it.
			while (reader.ॱ()) {
				readField(mapper, reader, field.ॱ(reader));
			}
			reader.ˊ();
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	/**
	 * Decodes an obfuscated string from the key table using the given XOR key and the seed.
	 */
	private static String decryptString(int keySize, char key, int size) {
		char[] chars = new char[size];
		for (int i = 0; i < chars.length; i++) {
			// Output char i is keyChars[keySize + i] XOR key XOR the low 16 bits of i * keySeed,
			// so size chars are read starting at index keySize.
			chars[i] = (char)(keyChars[(keySize + i)] ^ key ^ i * keySeed);
		}
		return new String(chars);
	}

	/**
	 * Rethrows a checked exception without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * The no-argument constructor leaves every field null.
	 */
	public SerializableBundle() {
	}
}

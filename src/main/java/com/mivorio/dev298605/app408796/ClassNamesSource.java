/*
 * Adds nothing to ClassNamesProvider; it only gives that contract another name.
 */
package com.mivorio.dev298605.app408796;

@SuppressWarnings("ucd")
public interface ClassNamesSource extends ClassNamesProvider {
}

// Stand-in for libpag (not served by the registry), a renderer of PAG animations: a composition that
// a PAG view plays.
package org.libpag;

public class PAGComposition {
}

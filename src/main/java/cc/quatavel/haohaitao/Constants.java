/*
 * Final class with no members, so it defines no constants or behavior.
 */
package cc.quatavel.haohaitao;

public final class Constants {

}

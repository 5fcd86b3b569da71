// Stand-in for the Google Mobile Ads SDK's mediation adapter creator: no adapters.
package d5;

public final class cx {
}

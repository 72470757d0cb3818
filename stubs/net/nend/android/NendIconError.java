// Stand-in for Nend's NendIconError: passed to OnFailedListner for a bad spot id or api key.
package net.nend.android;

public class NendIconError {
    NendIconError() {}
}

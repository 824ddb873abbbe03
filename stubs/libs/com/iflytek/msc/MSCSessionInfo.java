// Stand-in for the iflytek speech SDK's native bridge: out-parameter of a native call (no field is read).
package com.iflytek.msc;

public class MSCSessionInfo {
}

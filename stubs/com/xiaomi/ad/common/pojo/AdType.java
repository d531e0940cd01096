// Stand-in for the ad SDK's AdType, with no ad server behind it: only the type that the app asks for.
package com.xiaomi.ad.common.pojo;

public enum AdType {
	AD_STIMULATE_DOWNLOAD
}

// Stand-in for the Alipay security SDK: the answer to a device report (the app reads no field).
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {
}

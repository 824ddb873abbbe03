// Stand-in for the Alipay security SDK: the RPC service for device reports (the app calls none of its methods).
package com.alipay.tscenter.biz.rpc.report.general;

public interface DataReportService {
}

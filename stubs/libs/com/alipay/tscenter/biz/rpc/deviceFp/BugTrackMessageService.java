// Stand-in for the Alipay security SDK: the RPC service that collects logs; answers a JSON text
// (or null when there is no answer).
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    String logCollect(String content);
}

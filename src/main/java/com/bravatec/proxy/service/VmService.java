/*
 * Fetches a VmDto. The console flow reads its host id and instance name.
 */
package com.bravatec.proxy.service;

import com.bravatec.proxy.model.dto.VmDto;
import com.bravatec.proxy.model.request.VmRequest;

public interface VmService {

    VmDto getVirtualMachines(VmRequest vmRequest) throws Exception;

}

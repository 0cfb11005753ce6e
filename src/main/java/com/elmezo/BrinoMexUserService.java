/*
 * Empty subclass of MTCommonService, so every behavior is inherited unchanged.
 */
package com.elmezo;

import com.brinomex.privates.common.component.MTCommonService;

public final class BrinoMexUserService extends MTCommonService {
}

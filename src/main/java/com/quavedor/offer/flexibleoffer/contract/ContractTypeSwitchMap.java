package com.quavedor.offer.flexibleoffer.contract;

public final class ContractTypeSwitchMap {
    // Maps ContractState ordinals to the case labels used by switch statements.
    public static final int[] $SwitchMap$com$quavedor$offer$flexibleoffer$contract$ContractState = new int[ContractsLoadType.values().length];

    static {
        // Any state not assigned here keeps 0. That value matches no case label, so it falls
        // through to default.
        $SwitchMap$com$quavedor$offer$flexibleoffer$contract$ContractState[ContractsLoadType.Preview.ordinal()] = 1;
        $SwitchMap$com$quavedor$offer$flexibleoffer$contract$ContractState[ContractsLoadType.Expired.ordinal()] = 2;
    }
}

package com.evtetec.domain.interactor.auth

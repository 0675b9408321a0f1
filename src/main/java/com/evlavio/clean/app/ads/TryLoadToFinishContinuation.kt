package com.evlavio.clean.app.ads
